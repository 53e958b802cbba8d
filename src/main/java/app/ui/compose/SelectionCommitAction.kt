package app.ui.compose

import androidx.compose.runtime.MutableState
import app.location.CityTree.County
import app.location.CityTree.Province
import app.location.CityTree.City
import app.location.Location

// 选中专辑，并通过 onChange 回传当前的分组、项目和专辑名称
data class SelectionCommitAction(
    val county: County,
    val onChange: ((Location) -> Unit)?,
    val selectedVal: MutableState<County?>,
    val selectedGroup: MutableState<Province?>,
    val selectedItem: MutableState<City?>
) : () -> Unit {
    /**
     * The county is stored before the Location is built, so countyName is the new county's title.
     */
    override fun invoke() {
        val countyState = selectedVal
        countyState.value = county
        // Without onChange only the county state changes.
        if (onChange != null) {
            val provinceName = selectedGroup.value?.name
            val cityName = selectedItem.value?.title
            val countyName = countyState.value?.title
            // Any field is null when nothing is selected there.
            val location = Location()
            location.province = provinceName
            location.city = cityName
            location.county = countyName
            onChange.invoke(location)
        }
    }
}
