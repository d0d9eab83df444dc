/*
 * Stand-in for the Tapsell Plus ad SDK's check that an ad network's classes are present
 * (ir.tapsell.plus), which no registry serves.
 */
package ir.tapsell.plus;

public final class ClassAvailability {

    private ClassAvailability() {
    }

    public static boolean isAvailable(String className) {
        try {
            Class.forName(className, false, ClassAvailability.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
