/*
 * Declares an empty class with no fields or methods.
 */
package com.jaltatix.zcclite;

public class Notes {
}
