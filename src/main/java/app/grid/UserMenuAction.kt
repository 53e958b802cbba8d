/*
 * Maps a menu index to a navigation step from the user screen: 0 closes it, 1–3 open the city,
 * focus-record and about screens, and any other index opens feedback.
 */
package app.grid

import android.content.Context
import android.content.Intent
import com.callato.general.ui.activity.FeedbackActivity
import com.callato.widget.ui.activity.AboutActivity
import com.callato.widget.ui.activity.CityActivity
import com.callato.widget.ui.activity.FocusRecordActivity
import com.callato.widget.ui.activity.UserActivity

class UserMenuAction(
    private val activity: UserActivity,
    private val index: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (index) {
            0 -> {
                activity.finish()
            }

            1 -> {
                // Each screen is started with the user activity as context, so it opens on top of
                // that activity in the same task.
                activity.startActivity(
                    Intent(
                        activity,
                        CityActivity::class.java
                    )
                )
            }

            2 -> {
                activity.startActivity(
                    Intent(
                        activity,
                        FocusRecordActivity::class.java
                    )
                )
            }

            3 -> {
                activity.startActivity(
                    Intent(
                        activity,
                        AboutActivity::class.java
                    )
                )
            }

            else -> {
                // Catch-all for index 4 and any unexpected value; no index is rejected.
                activity.startActivity(
                    Intent(
                        activity,
                        FeedbackActivity::class.java
                    )
                )
            }
        }

    }
}
