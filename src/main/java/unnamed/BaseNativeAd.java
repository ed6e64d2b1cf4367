/*
 * Subclasses supply the view, the data list and the display fields, and release everything in
 * destroy.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.dp.IDPNativeData;

import java.util.List;

/**
 * A piece of native content handed to the host: its view, its data and its show report.
 */
public abstract class BaseNativeAd {
    public abstract View getView();

    public abstract void destroy();

    public abstract List<IDPNativeData> getApiDatas();

    public abstract long getPublishTime();

    public abstract String getTitle();

    public abstract int getCommentCount();

    public abstract String getUserName();

    /** Called by the host when the content is seen; subclasses report it. */
    public void reportShow() {
        // By default this only logs the subclass's simple name through Logger, such as reportShow
        // Foo for a subclass named Foo.
        Logger.log("reportShow " + getClass().getSimpleName());
    }
}
