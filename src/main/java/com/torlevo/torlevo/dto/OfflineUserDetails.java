/*
 * Declares an empty public class with no fields or methods.
 */
package com.torlevo.torlevo.dto;

public class OfflineUserDetails {

}
