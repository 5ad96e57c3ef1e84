package com.teldevio.tv;

/**
 * Only named as a field type by the other modules; nothing in this program uses it yet.
 */
public class imagedownloader {
}
