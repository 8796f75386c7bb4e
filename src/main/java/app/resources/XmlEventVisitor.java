/*
 * Callback interface for a stream of XML events, with one method per kind: text, namespace start
 * and end, start and end tags.
 */
package app.resources;

import app.xml.XmlEndTag;
import app.xml.XmlNamespaceEnd;
import app.xml.XmlNamespaceStart;
import app.xml.XmlStartTag;
import app.xml.XmlText;

public interface XmlEventVisitor {
    void visitText(XmlText event);

    void visitNamespace(XmlNamespaceStart event);

    void visitEndTag(XmlEndTag event);

    void visitStartTag(XmlStartTag event);

    void visitNamespaceEnd(XmlNamespaceEnd event);
}
