package pl.dalnevan.dagger;

import dagger.ObjectGraph;

/**
 * Holds the application's object graph. DalneVanApplication builds it once from its module; every
 * class listed in the module's injects asks it to fill its @Inject members.
 */
public final class Injector {

    private static ObjectGraph objectGraph;

    private Injector() {
    }

    public static void initGraph(Object... modules) {
        objectGraph = ObjectGraph.create(modules);
    }

    public static <T> T inject(T object) {
        return objectGraph.inject(object);
    }
}
