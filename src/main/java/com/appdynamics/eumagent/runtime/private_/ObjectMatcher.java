package com.appdynamics.eumagent.runtime.private_;

/**
 * One abstract method, so lambdas or anonymous classes can implement it.
 */
public interface ObjectMatcher {

    /**
     * Checks if an object matches.
     * @return Returns <tt>true</tt> if the object matches.
     */
    boolean matches(Object obj);
}
