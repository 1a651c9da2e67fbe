/*
 * Declares an empty abstract class with no members.
 */
package com.valrevan.gps.map.base

abstract class AbstractMapElement
