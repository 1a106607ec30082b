/*
 * Parses each .xml file directly in src/main/res/layout with a namespace-aware DOM parser and
 * walks every element tree recursively. Each child of an element whose simple tag name ends in
 * ConstraintLayout, unless its simple name is in HELPERS, must carry at least one horizontal and
 * one vertical constraint attribute. The misses from all files are collected, each as file, id or
 * tag, and the missing direction, and asserted empty in one message.
 */
package com.bratetix.commonapp.databinding;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/** Every child of a ConstraintLayout in src/main/res/layout has a horizontal and a vertical constraint. */
public class ConstraintLayoutsTest {

    /**
     * These children are exempt because they are layout helpers or the requestFocus and tag
     * elements; matching on simple names means qualified tags such as
     * androidx.constraintlayout.widget.Guideline are exempt too.
     */
    private static final List<String> HELPERS = Arrays.asList("Guideline", "Barrier", "Group", "Flow", "Layer",
            "requestFocus", "tag");

    @Test
    public void everyConstraintLayoutChildIsConstrained() throws Exception {
        File[] files = new File("src/main/res/layout").listFiles((d, n) -> n.endsWith(".xml"));
        // Sorting fixes the order of the failure report across file systems.
        Arrays.sort(files);
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Without namespace awareness getLocalName would not strip the app: prefix, and
        // getAttributeNS could not find android:id.
        factory.setNamespaceAware(true);
        List<String> failures = new ArrayList<>();
        for (File file : files) {
            check(factory.newDocumentBuilder().parse(file).getDocumentElement(), file.getName(), failures);
        }
        assertTrue(failures.size() + " unconstrained:\n" + String.join("\n", failures), failures.isEmpty());
    }

    private static void check(Element view, String file, List<String> failures) {
        boolean constraintParent = simpleName(view.getTagName()).endsWith("ConstraintLayout");
        for (Node n = view.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element)) {
                continue;
            }
            Element child = (Element) n;
            if (constraintParent && !HELPERS.contains(simpleName(child.getTagName()))) {
                boolean horizontal = false;
                boolean vertical = false;
                NamedNodeMap attrs = child.getAttributes();
                for (int i = 0; i < attrs.getLength(); i++) {
                    String name = attrs.item(i).getLocalName();
                    if (name == null) {
                        continue;
                    }
                    // For example, layout_constraintStart_toEndOf sets horizontal and
                    // layout_constraintTop_toTopOf sets vertical; layout_constraintCircle sets
                    // both, since a circular constraint places the view on both axes.
                    horizontal |= name.matches("layout_constraint(Left|Right|Start|End)_to\\w+|layout_constraintCircle");
                    vertical |= name.matches("layout_constraint(Top|Bottom|Baseline)_to\\w+|layout_constraintCircle");
                }
                if (!horizontal || !vertical) {
                    // getAttributeNS gives an empty string when there is no id, so the tag in
                    // angle brackets names the view, as in "item.xml: <TextView> no vertical".
                    String id = child.getAttributeNS("http://schemas.android.com/apk/res/android", "id");
                    failures.add(file + ": " + (id.isEmpty() ? "<" + child.getTagName() + ">" : id)
                            + (horizontal ? "" : " no horizontal") + (vertical ? "" : " no vertical"));
                }
            }
            // Recursing into every child, not only those of a ConstraintLayout, also finds
            // ConstraintLayouts nested inside other layouts.
            check(child, file, failures);
        }
    }

    /**
     * With no dot, lastIndexOf returns -1, so the whole tag is kept.
     */
    private static String simpleName(String tag) {
        return tag.substring(tag.lastIndexOf('.') + 1);
    }
}
