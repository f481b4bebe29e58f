// Stand-in for Minecraft's ClientPlayerEntity: the player at this client. Its attributes are the
// server player's, as the game keeps them in sync.
package net.minecraft;

public class class_746 extends class_1657 {

    /** Host side: the server player this client is connected as. */
    public final class_3222 connection;
    private final class_299 recipeBook;

    public class_746(class_3222 connection, class_299 recipeBook) {
        super(connection.method_37908(), connection.method_5667(), connection.method_5477().getString());
        this.connection = connection;
        this.recipeBook = recipeBook;
        this.attributes = connection.attributes;
    }

    public class_299 method_3130() {
        return recipeBook;
    }
}
