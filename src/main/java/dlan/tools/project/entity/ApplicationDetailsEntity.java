/*
 * Declares an empty class that adds no state or behaviour beyond Object.
 */
package dlan.tools.project.entity;

public class ApplicationDetailsEntity {

}
