package os.pokledlite;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import com.e8.dtos.User;
import com.e8.dtos.UserMetaData;

/** Test helper for the data and reports jobs: finds and drives the dialogs the main screen shows. */
final class Screens {
    private Screens() {
    }

    /** Waits for the dialog with the tag on the activity's fragment manager and returns it. */
    static <T extends Fragment> T shown(FragmentActivity activity, String tag) throws InterruptedException {
        assertTrue("no " + tag, ActivityFollower.waitFor(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null;
        }));
        @SuppressWarnings("unchecked")
        T fragment = (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment;
    }

    /** Opens the app menu item with the tag, as a tap on it does. */
    static void menu(FragmentActivity activity, int id) {
        activity.getWindow().getDecorView().findViewWithTag(String.valueOf(id)).performClick();
    }

    /** Taps the button (0 = negative, 1 = positive) of the modal dialog with the tag. */
    static void answer(FragmentActivity activity, String tag, int button) throws InterruptedException {
        DialogFragment modal = shown(activity, tag);
        Dialog dialog = modal.getDialog();
        View root = dialog != null ? dialog.getWindow().getDecorView() : modal.requireView();
        ViewGroup buttons = root.findViewById(R.id.dls_dialog_buttons_container);
        buttons.getChildAt(button).performClick();
    }

    /** Scrolls the list to row n once the list has it, and returns the row's view. */
    static View row(RecyclerView list, int n) throws InterruptedException {
        assertTrue(ActivityFollower.waitFor(() -> list.getAdapter().getItemCount() > n));
        list.scrollToPosition(n);
        assertTrue(ActivityFollower.waitFor(() -> list.findViewHolderForAdapterPosition(n) != null));
        return list.findViewHolderForAdapterPosition(n).itemView;
    }

    /** Sets the paid state (licence above 0) in the app's stored metadata, in test code only. */
    static void paid() {
        HashMap<String, Integer> metadata = new HashMap<>();
        metadata.put("licence", 1);
        PLApplication.getComponents().getActivityComponent().getSettingsHelper()
                .SaveMetadata(new UserMetaData(new User(), metadata));
    }
}
