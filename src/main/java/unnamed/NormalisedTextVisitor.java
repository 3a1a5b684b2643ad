/*
 * A node visitor that builds an element's normalised text into builder. Text nodes are appended
 * through Element.appendNormalisedText. Before a block element or a br, a single space is added if
 * the builder is non-empty and does not already end in whitespace. tail does nothing.
 */
package unnamed;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.NodeVisitor;

public class NormalisedTextVisitor implements NodeVisitor {
    public final Element element;
    public final StringBuilder builder;

    public NormalisedTextVisitor(Element element, StringBuilder builder) {
        this.element = element;
        this.builder = builder;
    }

    @Override
    public void head(Node node, int depth) {
        if (node instanceof TextNode) {
            TextNode textNode = (TextNode) node;
            Element.appendNormalisedText(builder, textNode);
        } else if (node instanceof Element) {
            Element el = (Element) node;
            // The length check keeps a space from being added at the start. For
            // "<p>a</p><p>b</p>", the first p adds nothing, "a" is appended, the second p adds a
            // space, and the result is "a b".
            if (builder.length() > 0) {
                if ((el.isBlock() || el.tag.getName().equals("br"))
                        && !TextNode.lastCharIsWhitespace(builder))
                    builder.append(" ");
            }
        }
    }

    @Override
    public void tail(Node node, int depth) {
    }
}
