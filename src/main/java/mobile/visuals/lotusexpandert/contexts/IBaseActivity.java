package mobile.visuals.lotusexpandert.contexts;

import android.content.Context;

public interface IBaseActivity {

    /**
     * Gets the current context
     */
    Context getContext();
}
