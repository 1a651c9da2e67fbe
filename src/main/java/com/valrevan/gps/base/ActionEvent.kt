package com.valrevan.gps.base

/**
 * The value type of AppViewModel.stateLiveData. Nothing sets or reads a member of it.
 */
class ActionEvent
