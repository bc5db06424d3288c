// Stand-in for JEI's IIngredientBlacklist: ingredients JEI hides from its list.
package mezz.jei.api.ingredients;

public interface IIngredientBlacklist {
    <V> void addIngredientToBlacklist(V ingredient);
}
