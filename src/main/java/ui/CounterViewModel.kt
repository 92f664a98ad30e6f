package ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Hardware volume key presses (+1 up, -1 down), shown by the settings volume slider. */
class CounterViewModel : ViewModel() {
    val count = MutableLiveData<Int>()
}
