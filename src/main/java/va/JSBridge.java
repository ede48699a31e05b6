package va;

import android.webkit.JavascriptInterface;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import os.Helper;

/**
 * Receives messages from HTML 5 javascript code.
 */
public class JSBridge {

    /**
     * No replay: messages arriving before a subscription are dropped.
     */
    PublishSubject<String> onMsgArrived = PublishSubject.create();
    Helper helper;

    public JSBridge(Helper helper){
        this.helper = helper;
    }

    /**
     *  This interface should be called by the java script from HTML 5 raw HTML code.
     *  Just send a string of message and the message shall arrive in this interface.
     * @param message the message sent from javascript
     */
    @JavascriptInterface
    public void showMessageInNative(String message) {
        // Runs on a WebView background thread, so subscribers receive messages off the main
        // thread.
        if (onMsgArrived != null)
            onMsgArrived.onNext(message);
    }

    public Observable<String> getMessageObserver(){
        return onMsgArrived.hide();
    }
}
