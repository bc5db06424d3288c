// Stand-in for JEI's IModRegistry, which JEI hands to each plugin.
package mezz.jei.api;

public interface IModRegistry {
    IJeiHelpers getJeiHelpers();
}
