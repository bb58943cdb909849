/*
 * Stand-in for the XmlToJson library, which no registry here serves. It converts for real with the
 * platform's XML parser and org.json: an element becomes a key of its parent's JSONObject, repeated
 * sibling elements become a JSONArray, and an element that holds only text becomes its string.
 */
package fr.arnaudguyon.xmltojsonlib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class XmlToJson {

    private final JSONObject json;

    private XmlToJson(JSONObject json) {
        this.json = json;
    }

    /** The converted document, or null when the XML could not be read. */
    public JSONObject toJson() {
        return json;
    }

    private static Object convert(Element element) throws JSONException {
        JSONObject object = new JSONObject();
        boolean hasChildren = false;
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            hasChildren = true;
            String key = child.getNodeName();
            Object value = convert((Element) child);
            Object existing = object.opt(key);
            if (existing == null) {
                object.put(key, value);
            } else if (existing instanceof JSONArray) {
                ((JSONArray) existing).put(value);
            } else {
                object.put(key, new JSONArray().put(existing).put(value));
            }
        }
        return hasChildren ? object : element.getTextContent();
    }

    public static class Builder {

        private final InputStream inputStream;
        private final String inputEncoding;

        public Builder(InputStream inputStream, String inputEncoding) {
            this.inputStream = inputStream;
            this.inputEncoding = inputEncoding;
        }

        public XmlToJson build() {
            try {
                InputSource source = new InputSource(inputStream);
                if (inputEncoding != null) {
                    source.setEncoding(inputEncoding);
                }
                Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(source).getDocumentElement();
                return new XmlToJson(new JSONObject().put(root.getNodeName(), convert(root)));
            } catch (Exception e) {
                return new XmlToJson(null);
            }
        }
    }
}
