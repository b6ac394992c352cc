package com.belraria.library.util;

/**
 * Constants shared by the library's users; Const extends it.
 */
public interface BaseConst {
}
