// Stand-in for JEI's IJeiHelpers.
package mezz.jei.api;

import mezz.jei.api.ingredients.IIngredientBlacklist;

public interface IJeiHelpers {
    IIngredientBlacklist getIngredientBlacklist();
}
