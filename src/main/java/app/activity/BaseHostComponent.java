package app.activity;

import android.content.ComponentCallbacks;
import android.view.View;

import androidx.lifecycle.W_2;
import androidx.lifecycle.j_2;
import androidx.lifecycle.u_2;

import owner.ComponentOwner;

/**
 * Declares no members; it only combines the listed interfaces for subclasses.
 */
public abstract class BaseHostComponent implements ComponentCallbacks, View.OnCreateContextMenuListener, u_2, W_2, j_2, ComponentOwner {
}
