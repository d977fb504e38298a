/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package muda.com.emotionalwallpapers;

public final class Manifest {
public static final class permission {
public static final String C2D_MESSAGE = "muda.com.emotionalwallpapers.permission.C2D_MESSAGE";
}
}
