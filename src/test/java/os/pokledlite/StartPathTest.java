package os.pokledlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The start path from the launcher, Splash, against the stub server on the app's endpoint. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    private StubServer server;
    private final ActivityFollower app = new ActivityFollower();

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8085);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void firstStartChoosesLanguage() throws Exception {
        Activity showing = app.launch();
        assertEquals(ChooseLanguage.class, showing.getClass());
        RecyclerView languages = findView(showing.getWindow().getDecorView(), RecyclerView.class);
        assertTrue(ActivityFollower.waitFor(() -> languages.findViewHolderForAdapterPosition(1) != null));
    }

    @Test
    public void laterStartGoesStraightToTheMainScreen() throws Exception {
        assertEquals(MainActivity.class, MainScreen.open(app).getClass());
    }

    private static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findView(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
