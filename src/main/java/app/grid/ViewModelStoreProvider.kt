/*
 * Picks an activity object by index: the even indices 0 to 14 yield its ViewModelStore, and any
 * other value yields its default creation extras. The result is typed Any, so the caller must cast
 * it to the type its index selects.
 */
package app.grid

import androidx.activity.ComponentActivity

class ViewModelStoreProvider(private val activity: ComponentActivity, private val index: Int) : () -> Any {
  override fun invoke(): Any {
    if (index != 0) {
      if (index != 2) {
        if (index != 4) {
          if (index != 6) {
            if (index != 8) {
              if (index != 10) {
                return if (index != 12) {
                  if (index != 14) {
                    // Reached only when index matches none of the eight checked values, for
                    // example 1, 3, -2 or 16.
                    activity.defaultViewModelCreationExtras
                  } else {
                    return activity.viewModelStore
                  }
                } else {
                  return activity.viewModelStore
                }
              } else {
                return activity.viewModelStore
              }
            } else {
              return activity.viewModelStore
            }
          } else {
            return activity.viewModelStore
          }
        } else {
          return activity.viewModelStore
        }
      } else {
        return activity.viewModelStore
      }
    } else {
      return activity.viewModelStore
    }
  }
}
