package com.velbefen.ma.playtube;

/**
 * Declares an empty public class; it has no members at all.
 */
public class inapp_video {
}
