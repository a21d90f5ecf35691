/*
 * A grid of level buttons covering the design screen, rows by cols cells, divided by lines, with a
 * main-menu button on top. init fills cells in row-major order from GameEntry values and pads the
 * remaining cells with buttons built from null. onClick stores the tapped button's level in the
 * static selectedLevel and passes it to LoadingScene.enter before deferring to the superclass.
 */
package base.game.roof;

import android.graphics.Color;

import base.game.base.GameApp;
import base.game.base.LoadingScene;
import base.game.base.TitleText;
import base.game.base.assets.GameEntry;
import base.view.Line;
import base.view.Screen;
import base.view.TouchEvent;
import base.widgets.contracts.Identifiable;
import base.widgets.contracts.Scorable;
import base.widgets.support.ColorPalette;

import java.util.ArrayList;
import java.util.List;

public class LevelMenu extends Screen {
    public static Identifiable selectedLevel = null;

    final int defaultRows = 5, defaultCols = 2;
    int rows = defaultRows, cols = defaultCols;

    List<TitleText> buttons = new ArrayList<>();
    List<Line> lines;
    Scorable[] levels;

    public LevelMenu(){
        init();
    }

    @Override
    public void init(){
        setWidth(GameApp.getDesignWidth());
        setHeight(GameApp.getDesignHeight());
        String[] colors = ColorPalette.PALETTE;
        levels = GameEntry.values();
        lines = new ArrayList<>();

        int
            l = 0; // 按钮序号
        // Cells split the design size evenly; a 480-wide screen with 2 columns gives 240-wide
        // cells.
        float width = getWidth() / cols, height = getHeight()/ rows;

        for(int r = 0; r < rows; r++){
            // l counts cells row by row, so cell (r, c) holds level r*cols+c; with 5 by 2, only
            // the first ten levels get a cell.
            for(int c = 0; c < cols; c++, l++){
                float x = c * width, y = r * height;
                TitleText button;

                if(l < levels.length)
                    button = new TitleText(
                            levels[l], width, height);
                else
                    button = new TitleText(
                            null, width, height);

                button.setLeft(x);
                button.setTop(y); // 设置y坐标
                // The colour cycles through the palette by cell index, wrapping with modulo.
                button.setTextColor(Color.parseColor(colors[(
                        r *cols + c) % colors.length]));
                buttons.add(button);
                addKid(button);
                addButton(button);
            }
        }

        // Lines sit at each row's bottom and each column's right, so the last line of each set
        // lies on the screen edge.
        for(int r = 0; r < rows; r++){
            Line line = new Line();
            float y = (r+1) * height;
            line.init(0, y, getWidth(), y);
            addKid(line);
        }

        for(int c = 0; c < cols; c++){
            Line line = new Line();
            float x = (c+1) * width;
            line.init(x, 0, x, getHeight());
            addKid(line);
        }

        MainMenu menuButton = new MainMenu();
        addKid(menuButton);
        addButton(menuButton);
    }

    @Override
    public boolean onClick(TouchEvent event, float x, float y){
        if(event instanceof TitleText){
            // selectedLevel is static, so the last choice is kept across instances of this menu.
            selectedLevel = ((TitleText) event).getFrame();
            LoadingScene.enter(this, selectedLevel);
        }
        return super.onClick(event, x, y);
    }
}
