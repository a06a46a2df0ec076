package Solvalor.gui;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * List renderer for lists whose items are panels (the chord list, the note lists of the Key Info
 * dialog): it shows the item itself, on the selection colour when selected.
 */
public class CustomCellRenderer implements ListCellRenderer<Object> {

	/**
	 * Returns the item panel, with the selection background when selected and the list's
	 * background otherwise.
	 */
	public Component getListCellRendererComponent(JList<?> list, Object value, int index,
			boolean isSelected, boolean cellHasFocus) {
		JComponent jComponent = (JComponent) value;
		jComponent.setOpaque(true);
		jComponent.setBackground(isSelected ? JFrameSolvalor.LIST_SELECTION_BG_COLOR : list.getBackground());
		return jComponent;
	}
}
