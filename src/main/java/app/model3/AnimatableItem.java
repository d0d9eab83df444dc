package app.model3;

/**
 * What an ObservableValue may carry to a view: an animation (AnimationItem, AnimationSet).
 */
public interface AnimatableItem {
}
