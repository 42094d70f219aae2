/*
 * Click callback that passes the clicked View and a flag telling whether this is the first time.
 */
package player.listener;

import android.view.View;

public interface ViewClickListener {
    void onClick(View view, boolean isFirstTime);
}
