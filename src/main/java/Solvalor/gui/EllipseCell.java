package Solvalor.gui;

import com.jgraph.components.labels.CellConstants;
import com.jgraph.components.labels.MultiLineVertexRenderer;
import com.jgraph.components.labels.MultiLineVertexView;

import org.jgraph.graph.DefaultGraphCell;

/**
 * Vertex drawn as an ellipse filling its bounds, with its label in the middle. The round view is
 * used where the graph's view factory is an FPSCellViewFactory.
 */
public class EllipseCell extends DefaultGraphCell {

	/**
	 * An ellipse labelled with userObject.
	 */
	public EllipseCell(Object userObject) {
		super(userObject);
		FPSCellViewFactory.setViewClass(getAttributes(), MultiLineVertexView.class.getName());
		CellConstants.setVertexShape(getAttributes(), MultiLineVertexRenderer.SHAPE_CIRCLE);
	}
}
