package app.base;

/**
 * Base of the app's model classes (CoreBaseModel).
 */
public abstract class BaseModel {
}
