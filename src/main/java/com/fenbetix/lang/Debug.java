package com.fenbetix.lang;

/**
 * Debug helper of the library; AcActivity holds one as a field, nothing uses its members.
 */
public class Debug {

}
