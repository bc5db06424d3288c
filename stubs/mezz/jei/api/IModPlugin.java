// Stand-in for JEI's IModPlugin: what JEI calls on each @JEIPlugin class.
package mezz.jei.api;

public interface IModPlugin {
    void register(IModRegistry registry);
}
