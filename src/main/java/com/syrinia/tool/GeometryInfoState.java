/*
 * Reports how much vertex data a set of spatials uses, as a label grid in a container that callers
 * fetch with getInfo. initialize creates that container, so it must run before updateStats or
 * clearStats. updateStats walks each target breadth-first, gathers every vertex buffer of every
 * geometry into one Counts per buffer type, and turns the totals into rows of components,
 * elements, value types and bytes. bytes and type map a java.nio buffer subclass to its size and
 * its name, and both throw for other subclasses.
 */
package com.syrinia.tool;

import com.jme3.app.Application;
import com.jme3.app.state.BaseAppState;
import com.jme3.scene.Geometry;
import com.jme3.scene.Mesh;
import com.jme3.scene.SceneGraphVisitorAdapter;
import com.jme3.scene.Spatial;
import com.jme3.scene.VertexBuffer;
import com.syrinia.lemur.Axis;
import com.syrinia.lemur.Container;
import com.syrinia.lemur.FillMode;
import com.syrinia.lemur.Label;
import com.syrinia.lemur.component.SpringGridLayout;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  Reads through geometries and gets usage info and such.
 *
 *
 */
public class GeometryInfoState extends BaseAppState {

    static Logger log = LoggerFactory.getLogger(GeometryInfoState.class);

    private Container main;
    private Container stats;


    public GeometryInfoState() {
    }

    public Container getInfo() {
        return main;
    }

    public void updateStats( Spatial... targets ) {
        // Clearing first means each call replaces the shown stats; with no targets the panel is
        // left empty, without the "None" label that clearStats adds.
        stats.clearChildren();
        for( Spatial s : targets ) {
            String name = s.getClass().getSimpleName() + " : " + s.getName();
            stats.addChild(new Label(name));
            stats.addChild(createStats(s));
        }
    }

    public void clearStats() {
        stats.clearChildren();
        stats.addChild(new Label("None"));
    }

    protected Container createStats( Spatial s ) {
        // Insertion-ordered, so rows appear in the order buffer types are first met in the
        // traversal.
        Map<VertexBuffer.Type, Counts> map = new LinkedHashMap<>();
        List<Geometry> geoms = new ArrayList<>();

        s.breadthFirstTraversal(new SceneGraphVisitorAdapter() {
                @Override
                public void visit( Geometry geom ) {
                    Mesh mesh = geom.getMesh();
                    // Geometries without a mesh are neither counted nor listed.
                    if( mesh == null ) {
                        return;
                    }
                    geoms.add(geom);
                    for( VertexBuffer buff : mesh.getBufferList() ) {
                        Counts counts = map.get(buff.getBufferType());
                        if( counts == null ) {
                            counts = new Counts();
                            map.put(buff.getBufferType(), counts);
                        }
                        counts.add(buff);
                    }
                }
            });

        Container container = new Container(new SpringGridLayout(Axis.Y, Axis.X, FillMode.Last, FillMode.Even));

        container.addChild(new Label("Geometries:"));
        // The 1 puts the value in the second column beside its label; %,d groups thousands, so
        // 12000 shows as "12,000".
        container.addChild(new Label(String.format("%,d", geoms.size())), 1);

        int bytes = 0;
        for( Map.Entry<VertexBuffer.Type, Counts> e : map.entrySet() ) {
            container.addChild(new Label(e.getKey() + ":"));

            Counts counts = e.getValue();
            StringBuilder sb = new StringBuilder();
            for( String t : counts.types ) {
                if( sb.length() > 0 ) {
                    sb.append(", ");
                }
                sb.append(t);
            }
            String type = sb.toString();

            // Both factors are sums over all buffers of that type: two float Position buffers
            // sized to 100 and 50 three-component vertices show "6 * 150 (float) = 1,800 bytes",
            // where 1,800 is 100·3·4 + 50·3·4, not the product of the first two numbers.
            String val = String.format("%,d * %,d (%s) = %,d bytes", counts.components, counts.elements, type, counts.bytes);
            container.addChild(new Label(val), 1);

            bytes += counts.bytes;
        }

        container.addChild(new Label("Total:"));
        container.addChild(new Label(String.format("%,d bytes", bytes)), 1);

        return container;
    }

    @Override
    protected void initialize( Application app ) {
        main = new Container();
        main.addChild(new Label("Geometry stats:"));
        stats = main.addChild(new Container());
    }

    @Override
    protected void cleanup( Application app ) {
    }

    @Override
    protected void onEnable() {
    }

    @Override
    protected void onDisable() {
    }

    protected int bytes( Buffer buff ) {
        // A null buffer adds no bytes, and type() reports it as "null".
        if( buff == null ) {
            return 0;
        }
        if( buff instanceof ByteBuffer ) {
            // Uses capacity rather than limit, so any unused space at the end of a buffer is
            // counted too.
            return buff.capacity();
        }
        if( buff instanceof CharBuffer ) {
            return buff.capacity() * Character.BYTES;
        }
        if( buff instanceof DoubleBuffer ) {
            return buff.capacity() * Double.BYTES;
        }
        if( buff instanceof FloatBuffer ) {
            return buff.capacity() * Float.BYTES;
        }
        if( buff instanceof IntBuffer ) {
            return buff.capacity() * Integer.BYTES;
        }
        if( buff instanceof LongBuffer ) {
            return buff.capacity() * Long.BYTES;
        }
        if( buff instanceof ShortBuffer ) {
            return buff.capacity() * Short.BYTES;
        }
        throw new IllegalArgumentException("Unhandled buffer type:" + buff.getClass());
    }

    protected String type( Buffer buff ) {
        if( buff == null ) {
            return "null";
        }
        if( buff instanceof ByteBuffer ) {
            return "byte";
        }
        if( buff instanceof CharBuffer ) {
            return "char";
        }
        if( buff instanceof DoubleBuffer ) {
            return "double";
        }
        if( buff instanceof FloatBuffer ) {
            return "float";
        }
        if( buff instanceof IntBuffer ) {
            return "int";
        }
        if( buff instanceof LongBuffer ) {
            return "long";
        }
        if( buff instanceof ShortBuffer ) {
            return "short";
        }
        throw new IllegalArgumentException("Unhandled buffer type:" + buff.getClass());
    }

    private class Counts {
        int components;
        int elements;
        int bytes;
        /**
         * The linked set keeps each distinct value type once, in first-seen order, giving text
         * such as "float, short".
         */
        Set<String> types = new LinkedHashSet<>();

        public Counts() {
        }

        public void add( VertexBuffer buff ) {
            components += buff.getNumComponents();
            elements += buff.getNumElements();
            // Calls the outer state's bytes and type, so an unhandled buffer subclass throws from
            // here and ends the whole updateStats call.
            bytes += bytes(buff.getData());
            types.add(type(buff.getData()));
        }
    }

}
