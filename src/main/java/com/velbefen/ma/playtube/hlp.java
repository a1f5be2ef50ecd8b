/*
 * Declares an empty public class with no fields or methods.
 */
package com.velbefen.ma.playtube;

public class hlp {
}
