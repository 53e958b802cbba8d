package app.grid

import clock.skin.ClockSkinBase
import com.callato.widget.AppGlobals
import com.callato.widget.ui.activity.ClockSkinActivity

/**
 * Index 0 expects a ClockSkinBase, stores its uid under "clockUid" and finishes the activity. Other
 * indices expect a List<ClockSkinBase> and post it.
 */
class ClockSkinCallback(private val activity: ClockSkinActivity, private val index: Int) : (Any?) -> Unit {
  override fun invoke(obj: Any?) {
    if (index == 0) {
      val uid = (obj as ClockSkinBase).uid
      val store = AppGlobals.prefsStore
      // This throws when the store is unset, so the uid is not saved and the activity stays open.
      if (store == null) {
        throw Exception("not init")
      }

      store.prefs.edit().putString("clockUid", uid).apply()
      activity.finish()
    } else {
      @Suppress("UNCHECKED_CAST")
      val list = obj as List<ClockSkinBase>
      activity.clockSkinViewModel.value.clockSkin.postValue(list)
    }
  }
}
