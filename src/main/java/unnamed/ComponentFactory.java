/*
 * Builds a component from the container that holds its dependencies.
 */
package unnamed;

public interface ComponentFactory {
    Object createComponent(DependencyHolder container);
}
