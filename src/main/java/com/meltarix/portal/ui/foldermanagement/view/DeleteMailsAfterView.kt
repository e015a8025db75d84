/*
 * Renders a fixed-width panel with a folder name, a one-line description and a bordered selector
 * showing the current expire-time label, plus a dropdown listing every option from
 * expireTimeObjects. Two saveable states, the menu's expanded flag and the shown label, tie them
 * together. Clicking the selector toggles the menu, and picking an item closes it, replaces the
 * label and passes that option's days value to onDaySelected.
 */
package com.meltarix.portal.ui.foldermanagement.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.meltarix.portal.ui.foldermanagement.ExpireTimeObject

import de.web.mobile.android.mail.R

@Composable
fun DeleteMailsAfterView(
    folderName: String,
    expireTimeObjects: List<ExpireTimeObject>,
    previouslySelectedExpireTimeIndex: Int,
    onDaySelected: (Int) -> Unit = {}
) {
    // Set by three paths: the selector row's click toggles it, while a dismiss request or an item
    // click sets it false. rememberSaveable keeps it across recreation.
    val expanded = rememberSaveable { mutableStateOf(false) }
    // The index must lie within expireTimeObjects, or the lookup throws. The label is computed
    // only on first composition, so a later change to previouslySelectedExpireTimeIndex does not
    // update it; only a menu selection does.
    val selectedExpireTimeLabel = rememberSaveable {
        mutableStateOf(expireTimeObjects[previouslySelectedExpireTimeIndex].prettyPrintString)
    }

    // BottomEnd alignment stacks both children at the bottom-right of the 200dp box, so the menu's
    // anchor box sits over the lower part of the column.
    Box(
        contentAlignment = Alignment.BottomEnd,
        modifier = Modifier.width(200.dp),
    ) {
        // The fixed 150dp height, minus the top padding, leaves room for the two texts and the
        // 50dp selector row.
        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.End,
            modifier = Modifier.fillMaxWidth()
                .height(150.dp)
                .padding(start = 16.dp, top = 8.dp, end = 16.dp)
        ) {
            // Long folder names stay on one line and are cut with an ellipsis.
            Text(
                text = folderName,
                style = MaterialTheme.typography.subtitle1,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.fillMaxWidth()
            )

            Text(
                text = stringResource(id = R.string.folder_management_bottom_sheet_description),
                style = MaterialTheme.typography.subtitle2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.fillMaxWidth().padding(top = 4.dp)
            )

            val shape = RoundedCornerShape(size = 5.dp)
            val border =
                BorderStroke(width = 2.dp, color = Color.Black.copy(alpha = ContentAlpha.disabled))

            // The whole bordered row is the tap target that opens and closes the menu.
            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .height(50.dp)
                    .width(150.dp)
                    .border(border, shape)
                    .clickable {
                        expanded.value = !expanded.value
                    },
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                Image(
                    painter = painterResource(id = R.drawable.ic_folder_management_change_expire_days),
                    contentDescription = "",
                    modifier = Modifier.padding(start = 8.dp)

                )

                // Fixed at 80dp between the two icons, so labels of different lengths keep the
                // icons in place.
                Text(
                    text = selectedExpireTimeLabel.value,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.subtitle2,
                    modifier = Modifier.width(80.dp).align(alignment = Alignment.CenterVertically)
                )

                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_down),
                    contentDescription = "",
                    modifier = Modifier.padding(end = 8.dp)
                )
            }
        }

        // Anchor for the dropdown menu, placed inside the outer box
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.width(165.dp).background(Color.Green)
        ) {
            // The menu positions itself relative to its parent box rather than the selector row.
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false },
                modifier = Modifier.width(150.dp)
            ) {

                // Each item reports the option's days value, not its list index. In the preview,
                // choosing the second option sets the label to "1 day" and calls onDaySelected(1).
                expireTimeObjects.forEachIndexed { index, expireTimeObject ->
                    DropdownMenuItem(
                        onClick = {
                            expanded.value = false
                            selectedExpireTimeLabel.value = expireTimeObjects[index].prettyPrintString
                            onDaySelected(expireTimeObjects[index].days)
                        },
                    ) {
                        Text(expireTimeObject.prettyPrintString)
                    }
                }
            }
        }
    }
}

/**
 * Uses index 0, so the selector first shows "Never Delete". onDaySelected keeps its empty default,
 * so selections change only the label.
 */
@Preview
@Composable
fun DeleteMailsAfterViewPreview() {
    DeleteMailsAfterView(
        folderName = "PreviewTestFolder test long string few more",
        listOf(
            ExpireTimeObject(0, "Never Delete"),
            ExpireTimeObject(1, "1 day")
        ),
        previouslySelectedExpireTimeIndex = 0
    )
}
