/*
 * An empty view model that adds nothing to BaseViewModel.
 */
package com.norsavel.modules.mine.viewmodel

import com.norsavel.base.viewmodel.BaseViewModel

class AccompanySubscribeInfoVM : BaseViewModel() {
}
