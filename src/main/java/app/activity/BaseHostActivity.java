package app.activity;

import host.HostActivity;

/**
 * Adds nothing to HostActivity; subclasses extend this as their common base.
 */
public abstract class BaseHostActivity extends HostActivity {
}
