package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

/** Two references to one screen, each made from its own title with the same text, are one key in a hash set. */
public class ReferenceTest {

    @Test
    public void referencesWithTheSameTitleTextAreOneHashKey() {
        Set<Reference> screens = new HashSet<>();
        screens.add(Reference.ofTitle(title("MainActivity")));
        assertTrue(screens.contains(Reference.ofTitle(title("MainActivity"))));
    }

    private static Reference.Title title(String text) {
        Reference.Title title = new Reference.Title();
        title.text = text;
        return title;
    }
}
