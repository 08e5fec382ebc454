package app.viewmodel;

/** The extras a view-model factory is given (lifecycle's CreationExtras). */
public abstract class Extras {
}
