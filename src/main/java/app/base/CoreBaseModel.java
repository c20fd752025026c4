/*
 * Abstract BaseModel subtype that adds no members of its own.
 */
package app.base;

public abstract class CoreBaseModel extends BaseModel {
}
