package app.resources;

import app.xml.XmlNamespaceEnd;
import app.xml.XmlNamespaceStart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Tracks declared namespaces. namespaces holds all active ones in push order; pendingNamespaces
 * holds those not yet handed out by takePendingNamespaces.
 */
public class XmlNamespaceStack {
    public List<XmlNamespace> namespaces; // Current active namespaces
    public List<XmlNamespace> pendingNamespaces; // Namespaces pending since the last flush.

    public XmlNamespaceStack() {
        this.namespaces = new ArrayList<>();
        this.pendingNamespaces = new ArrayList<>();
    }

    /**
     * Pushes a namespace onto the stack.
     */
    public void pushNamespace(XmlNamespaceStart startEvent) {
        XmlNamespace namespace = new XmlNamespace(startEvent.getPrefix(), startEvent.getUri());
        this.namespaces.add(namespace);
        this.pendingNamespaces.add(namespace);
    }

    /**
     * Returns the namespaces pushed since the last call and clears them from the pending list.
     */
    public List<XmlNamespace> takePendingNamespaces() {
        // Returns a copy, so clearing the pending list does not empty the caller's result. With
        // nothing pending, the shared immutable empty list is returned.
        if (!this.pendingNamespaces.isEmpty()) {
            List<XmlNamespace> data = new ArrayList<>();
            data.addAll(this.pendingNamespaces);
            this.pendingNamespaces.clear();
            return data;
        } else {
            return Collections.emptyList();
        }
    }

    public static class XmlNamespace {
        public String prefix;
        public String uri;

        public static String uriOf(XmlNamespace xmlNamespace) {
            return xmlNamespace.uri;
        }

        public static String prefixOf(XmlNamespace xmlNamespace) {
            return xmlNamespace.prefix;
        }

        public String getPrefix() {
            return prefix;
        }

        public String getUri() {
            return uri;
        }

        public XmlNamespace(String prefix, String uri) {
            this.prefix = prefix;
            this.uri = uri;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            XmlNamespace that = (XmlNamespace) o;
            // A null prefix or uri matches only a null on the other side.
            if (this.prefix == null && that.prefix != null) return false;
            if (this.uri == null && that.uri != null) return false;
            if (this.prefix != null && !this.prefix.equals(that.prefix)) return false;
            return this.uri == null || this.uri.equals(that.uri);
        }

        @Override
        public int hashCode() {
            return prefix.hashCode() * 31 + uri.hashCode();
        }
    }

    /**
     * Given a uri, finds the first prefix on the stack that corresponds to the uri.
     */
    public String getPrefixForUri(String uri) {
        // The search runs from the most recently pushed, so when a uri is bound to several
        // prefixes the innermost one wins.
        if (uri == null) return null;
        for (int i = this.namespaces.size() - 1; i >= 0; i--) {
            XmlNamespace namespace = this.namespaces.get(i);
            if (XmlNamespace.uriOf(namespace).equals(uri)) {
                return XmlNamespace.prefixOf(namespace);
            }
        }
        return null;
    }

    public void popNamespace(XmlNamespaceEnd endEvent) {
        XmlNamespace namespace = new XmlNamespace(endEvent.getPrefix(), endEvent.getUri());
        // List.remove drops only the first equal entry. Removing from the pending list too covers
        // a namespace that ended before any start tag took it.
        this.namespaces.remove(namespace);
        this.pendingNamespaces.remove(namespace);
    }
}
