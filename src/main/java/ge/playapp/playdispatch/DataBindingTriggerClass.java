/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package ge.playapp.playdispatch;

public class DataBindingTriggerClass {
}
