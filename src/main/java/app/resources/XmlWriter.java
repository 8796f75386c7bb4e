/*
 * Turns a stream of XML events into indented text in a StringBuilder. Namespace starts are pushed
 * onto an XmlNamespaceStack and written as xmlns attributes on the next start tag. tagOpen records
 * that a start tag's closing '>' is still unwritten, so the next event decides whether the element
 * gets children or closes as " />". depth counts open elements and sets the tab indentation, so
 * start and end events must balance. getXml returns the text built so far.
 */
package app.resources;

import app.xml.XmlAttribute;
import app.xml.XmlEndTag;
import app.xml.XmlNamespaceEnd;
import app.xml.XmlNamespaceStart;
import app.xml.XmlStartTag;
import app.xml.XmlText;
import text.escape.XmlEscaper;

import java.util.List;

/**
 * XML event visitor that writes the visited events as indented XML text,
 * using namespace prefixes where they are known.
 */
public class XmlWriter implements XmlEventVisitor {
    public StringBuilder builder;
    public XmlNamespaceStack namespaces;
    /**
     * Raised by each start tag and lowered by each end tag.
     */
    public int depth = 0;
    /**
     * True between a start tag and the next event, while attributes may still be appended.
     */
    public boolean tagOpen;

    public XmlWriter() {
        this.builder = new StringBuilder();
        this.builder.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
        this.namespaces = new XmlNamespaceStack();
    }

    @Override
    public void visitText(XmlText event) {
        // Closes a pending start tag before the text, so the text becomes its child.
        if (this.tagOpen) this.builder.append(">\n");
        this.indent(depth);
        this.builder.append(XmlEscaper.escape(event.getText())).append('\n');
        this.tagOpen = false;
    }

    @Override
    public void visitNamespace(XmlNamespaceStart event) {
        this.namespaces.pushNamespace(event);
    }

    @Override
    public void visitEndTag(XmlEndTag event) {
        // Decremented first, so the closing tag lines up with its start tag.
        this.depth--;
        if (this.tagOpen) {
            // A start tag followed directly by its end collapses: <a ...> then end writes "<a ...
            // />".
            this.builder.append(" />\n");
        } else {
            indent(this.depth);
            this.builder.append("</");
            if (event.getNamespaceUri() != null) {
                // Attempt to find a prefix.
                String prefixOrUri = this.namespaces.getPrefixForUri(event.getNamespaceUri());
                // With no known prefix, the full URI is written in its place.
                if (prefixOrUri == null) prefixOrUri = event.getNamespaceUri();
                this.builder.append(prefixOrUri).append(":");
            }
            this.builder.append(event.getName());
            this.builder.append(">\n");
        }
        this.tagOpen = false;
    }

    @Override
    public void visitStartTag(XmlStartTag event) {
        if (this.tagOpen) this.builder.append(">\n");
        // Indents at the current depth and then increments it, so children sit one tab deeper.
        this.indent(this.depth++);
        this.builder.append('<');
        if (event.getNamespaceUri() != null) {
            // Attempt to find a prefix.
            String prefixOrUri = this.namespaces.getPrefixForUri(event.getNamespaceUri());
            if (prefixOrUri != null) {
                this.builder.append(prefixOrUri).append(":");
            } else {
                this.builder.append(event.getNamespaceUri()).append(":");
            }
        }
        this.builder.append(event.getName());
        // Namespaces declared since the previous start tag are declared on this one.
        List<XmlNamespaceStack.XmlNamespace> pendingNamespaces = this.namespaces.takePendingNamespaces();
        if (!pendingNamespaces.isEmpty()) {
            // Write out the newly started namespaces.
            for (XmlNamespaceStack.XmlNamespace namespace : pendingNamespaces) {
                this.builder.append(" xmlns:").append(namespace.getPrefix()).append("=\"")
                        .append(namespace.getUri()).append("\"");
            }
        }
        // Set before the attributes, which are then appended inside the still-open tag.
        this.tagOpen = true;


        XmlAttribute[] attributes = event.getAttributeList().toArray();
        for (XmlAttribute attribute : attributes) {
            this.writeAttribute(attribute);
        }
    }

    @Override
    public void visitNamespaceEnd(XmlNamespaceEnd event) {
        this.namespaces.popNamespace(event);
    }

    /**
     * Add the correct number of leading tabs for the current depth.
     */
    public final void indent(int depth) {
        for (int i = 0; i < depth; i++) {
            this.builder.append("\t");
        }
    }

    public String getXml() {
        return this.builder.toString();
    }

    /**
     * Write an attribute and its value as `name="value"` and using the correct namespace prefix.
     */
    public final void writeAttribute(XmlAttribute attr) {
        this.builder.append(" ");
        // A null URI finds no prefix and falls back to null, so no prefix is written; an empty
        // prefix also writes none.
        String namespacePrefix = namespaces.getPrefixForUri(attr.getNamespaceUri());
        if (namespacePrefix == null) namespacePrefix = attr.getNamespaceUri();
        if (namespacePrefix != null && !namespacePrefix.isEmpty()) {
            this.builder.append(namespacePrefix).append(':');
        }
        String escapedValue = XmlEscaper.escape(attr.getValue());
        this.builder.append(attr.getName()).append('=').append('"')
                .append(escapedValue).append('"');
    }
}
