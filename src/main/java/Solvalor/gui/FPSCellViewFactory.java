package Solvalor.gui;

import java.util.Map;

import org.jgraph.graph.CellView;
import org.jgraph.graph.DefaultCellViewFactory;
import org.jgraph.graph.GraphModel;

/**
 * Cell view factory that lets a vertex name its view class in its attributes, e.g. a round view
 * for the vertices of the filtered point symmetry rings. Other cells get the default views.
 */
public class FPSCellViewFactory extends DefaultCellViewFactory {

	/** Attribute key under which a vertex keeps the name of its view class. */
	public static final String VIEW_CLASS_KEY = "viewClass";

	/**
	 * Stores sViewClass, the fully qualified name of a VertexView subclass with an (Object cell)
	 * constructor, in the attributes.
	 */
	public static void setViewClass(Map attributes, String sViewClass) {
		attributes.put(VIEW_CLASS_KEY, sViewClass);
	}

	/**
	 * Creates the view class named in a vertex's attributes, or the default view when the vertex
	 * names none or the class cannot be created.
	 */
	public CellView createView(GraphModel model, Object cell) {
		if (!model.isPort(cell) && !model.isEdge(cell)) {
			String sViewClass = (String) model.getAttributes(cell).get(VIEW_CLASS_KEY);
			if (sViewClass != null) {
				try {
					return (CellView) Class.forName(sViewClass).getConstructor(Object.class).newInstance(cell);
				}
				catch (Exception e) {
					System.out.println("View class " + sViewClass + " cannot be created: " + e);
				}
			}
		}
		return super.createView(model, cell);
	}
}
