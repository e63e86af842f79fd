/*
 * Empty view model that adds nothing to what BaseViewModel provides.
 */
package com.garlafen.dtdc.riderapp.root.viewmodel

class PPHHomeViewModel: BaseViewModel() {
}
