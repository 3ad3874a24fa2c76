/*
 * Wraps one CardStoryData, exposed under five getters that all return the same reference, together
 * with a settable list of component types that starts empty.
 */
package story;

import com.valsanix.core.model.live2d.play.CardStoryData;
import com.valsanix.core.storyPlayer.storyPlayComponent.ComponentType;

import java.util.Collections;
import java.util.List;

/**
 * One story page as the player components see it: the page's card data and the component types
 * the page is played with. The card is the same object under every getter name the components
 * use.
 */
public class StoryUiData {
    private final CardStoryData cardStoryData;
    private List<ComponentType> components = Collections.emptyList();

    public StoryUiData(CardStoryData cardStoryData) {
        this.cardStoryData = cardStoryData;
    }

    public CardStoryData getCardStoryData() {
        return cardStoryData;
    }

    public CardStoryData cardStoryData() {
        return cardStoryData;
    }

    public CardStoryData getCardData() {
        return cardStoryData;
    }

    public CardStoryData getChatUiData() {
        return cardStoryData;
    }

    public CardStoryData getConfig() {
        return cardStoryData;
    }

    public List<ComponentType> getComponents() {
        return components;
    }

    public void setComponents(List<ComponentType> components) {
        // The list is stored as passed, not copied, so later changes by the caller show through.
        this.components = components;
    }

    /**
     * A page with no text, no voice and no AI chat has nothing for the player to finish.
     */
    public boolean isEmpty() {
        // A null card counts as empty. Otherwise the page is empty only when both text and voice
        // are empty and there is no AI chat; any one of the three makes it not empty.
        return cardStoryData == null
                || (cardStoryData.getText().isEmpty()
                && cardStoryData.getCharacterSound().isEmpty()
                && !cardStoryData.getContainAiChat());
    }
}
