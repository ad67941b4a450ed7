// Replacement for Fragmentation's global configuration entry point (builder().install()); it holds no settings the app uses.
package me.yokeyword.fragmentation;

public class Fragmentation {
    private static volatile Fragmentation instance;

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public static class FragmentationBuilder {
        public Fragmentation install() {
            synchronized (Fragmentation.class) {
                if (instance == null) instance = new Fragmentation();
                return instance;
            }
        }
    }
}
